// Android resource step for Maven: unzips the resolved AARs, puts their classes on the class path,
// fixes R.id to app.core.ViewIds through a generated public.xml, runs Debian's aapt and compiles
// the R classes of the app and of every AAR package into target/r.jar.
import groovy.ant.AntBuilder
import javax.tools.ToolProvider

def base = project.basedir
def tgt = new File(project.build.directory)
def aarRoot = new File(tgt, 'aar')
new File(tgt, 'tmp').mkdirs()
def ant = new AntBuilder()
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.exists()) {
            res.eachDir { d -> def m = d.name =~ /-v(\d+)/; if (m.find() && (m.group(1) as int) > 29) ant.delete(dir: d, quiet: true) }
            res.eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                def t = f.getText('UTF-8'), o = t
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1').replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
                if (t != o) f.setText(t, 'UTF-8')
            }
        }
    }
    def pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    libs << [dir: dir, pkg: pkg]
}

// public.xml: every R.id equals its ViewIds value
def gen = new File(tgt, 'generated-res/values'); gen.mkdirs()
def ids = (new File(base, 'src/main/java/app/core/ViewIds.java').getText('UTF-8') =~ /public static final int (\w+) = (\d+);/).collect { [it[1], it[2] as long] }
new File(gen, 'public.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    ids.each { w << "  <item type=\"id\" name=\"${it[0]}\"/>\n  <public type=\"id\" name=\"${it[0]}\" id=\"0x${Long.toHexString(it[1])}\"/>\n" }
    w << '</resources>\n'
}

def rSrc = new File(tgt, 'r-src'); ant.delete(dir: rSrc, quiet: true); rSrc.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
           '-S', "$base/src/main/res", '-S', gen.parentFile.path]
libs.each { if (new File(it.dir, 'res').exists()) cmd += ['-S', new File(it.dir, 'res').path] }
cmd += ['-I', project.properties['framework.res'], '-J', rSrc.path, '--output-text-symbols', tgt.path, '-F', "$tgt/resources.ap_"]
def p = cmd.execute(); def out = new StringBuffer(); p.consumeProcessOutput(out, out)
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n$out")

// R of each AAR package: that AAR's own symbols with the app's values
def all = [:]
new File(tgt, 'R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m) all["${m[0][2]} ${m[0][3]}"] = m[0] }
libs.each { lib ->
    def rtxt = new File(lib.dir, 'R.txt')
    if (!rtxt.exists() || rtxt.length() == 0 || lib.pkg == 'realtime.Fastmover.cameratranslator') return
    def byType = [:].withDefault { [] }
    rtxt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m && all["${m[0][1]} ${m[0][2]}"]) byType[m[0][1]] << all["${m[0][1]} ${m[0][2]}"] }
    def f = new File(rSrc, lib.pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${lib.pkg};\npublic final class R {\n"
        byType.each { type, rows ->
            w << "  public static final class $type {\n"
            rows.unique { it[3] }.each { r -> w << "    public static final ${r[1]} ${r[3]} = ${r[1] == 'int' ? r[4] : r[4]};\n" }
            w << "  }\n"
        }
        w << "}\n"
    }
}

// compile all R classes into one jar on the class path
def rCls = new File(tgt, 'r-classes'); ant.delete(dir: rCls, quiet: true); rCls.mkdirs()
def srcs = []; rSrc.eachFileRecurse { if (it.name.endsWith('.java')) srcs << it.path }
if (ToolProvider.systemJavaCompiler.run(null, null, null, ['-nowarn', '-d', rCls.path] + srcs as String[]) != 0) throw new RuntimeException('R compile failed')
ant.jar(destfile: "$tgt/r.jar", basedir: rCls)

def jars = [new File(tgt, 'r.jar')]
libs.each { lib ->
    def c = new File(lib.dir, 'classes.jar'); if (c.exists()) jars << c
    def l = new File(lib.dir, 'libs'); if (l.exists()) l.eachFileMatch(~/.*\.jar/) { jars << it }
}
jars.eachWithIndex { j, i ->
    def d = new org.apache.maven.model.Dependency()
    d.groupId = 'local.aar'; d.artifactId = j.parentFile.name + '-' + i; d.version = '0'; d.scope = 'system'; d.systemPath = j.path
    project.model.addDependency(d)
}
project.dependencyArtifacts = null
